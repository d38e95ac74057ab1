package network;

/**
 * A reply of a photo API: its body, null when the status was not 2xx, and the status code.
 * app.suspension.ApiResult is this type under the name the view models use.
 */
public class Resource<T> {

    public final T data;
    public final int code;

    public Resource(T data, int code) {
        this.data = data;
        this.code = code;
    }

    /**
     * Only 2xx counts, so 204 is a success and 304 is not.
     */
    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
