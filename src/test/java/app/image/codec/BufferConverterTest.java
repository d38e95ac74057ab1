/*
 * Checks that BufferConverter gives back a GIF's full encoded bytes from a SourceImage wrapping a
 * decoder, even after a frame was decoded. A 2 by 2 indexed image is written as GIF with ImageIO
 * and read by Glide's StandardGifDecoder. The bytes of the transcoded resource must equal what was
 * written.
 */
package app.image.codec;

import static org.junit.Assert.assertArrayEquals;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import image.SourceImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferConverterTest {
    @Test
    public void givesTheGifsBytesAfterAFrameWasRead() throws Exception {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_BYTE_INDEXED), "gif", gif);
        // BitmapPoolAdapter pools nothing, so each decoded frame gets a newly allocated bitmap.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(gif.toByteArray());
        // Decoding a frame moves the data's position; the bytes before it must still be given.
        decoder.advance();
        decoder.getNextFrame();
        SourceImage image = new SourceImage(decoder);
        assertArrayEquals(gif.toByteArray(), new BufferConverter(0).transcode(new SimpleResource<>(image), new Options()).get());
    }
}
