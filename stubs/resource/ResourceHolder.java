// Stand-in for Glide's Resource in the form BufferConverter calls: get() only.
package resource;

public interface ResourceHolder<T> {
    T get();
}
