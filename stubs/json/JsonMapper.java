// Stands in for the JSON mapper that ResultObserver calls under this name; hands on to Gson.
package json;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;

import jsonstream.JsonWriter;

public final class JsonMapper {

    /** Writes value as typeOfValue to jsonWriter, writing null fields only if it asks for them. */
    public void toJson(Object value, Type typeOfValue, JsonWriter jsonWriter) {
        GsonBuilder builder = new GsonBuilder();
        if (jsonWriter.serializeNulls) {
            builder.serializeNulls();
        }
        builder.create().toJson(value, typeOfValue, jsonWriter.writer);
        try {
            jsonWriter.writer.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
