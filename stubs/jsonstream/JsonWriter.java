// Stands in for the JSON stream writer that ResultObserver calls under this name; hands on to Gson's JsonWriter.
package jsonstream;

import java.io.Writer;

public final class JsonWriter {
    /** Whether null fields are written as null (true, Gson's default) or left out. */
    public boolean serializeNulls = true;
    public final com.google.gson.stream.JsonWriter writer;

    public JsonWriter(Writer out) {
        this.writer = new com.google.gson.stream.JsonWriter(out);
    }
}
