// Stand-in for the pipeline component marker that BufferConverter implements; it declares nothing that is called.
package pipeline;

public interface Component {
}
