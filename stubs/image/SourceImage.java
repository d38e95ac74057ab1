// Stand-in for Glide's GifDrawable in the form BufferConverter reads: state.loader.decoder, Glide's GifDecoder.
package image;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class SourceImage {
    public final State state;

    public SourceImage(GifDecoder decoder) {
        state = new State(new Loader(decoder));
    }

    /** Stands in for GifDrawable.GifState. */
    public static final class State {
        public final Loader loader;

        public State(Loader loader) {
            this.loader = loader;
        }
    }

    /** Stands in for GifFrameLoader. */
    public static final class Loader {
        public final GifDecoder decoder;

        public Loader(GifDecoder decoder) {
            this.decoder = decoder;
        }
    }
}
