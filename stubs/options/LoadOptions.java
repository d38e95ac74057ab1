// Stand-in for Glide's Options as BufferConverter takes them; no member is called.
package options;

public final class LoadOptions {
}
