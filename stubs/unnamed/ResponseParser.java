// Stand-in for datatransport's LogResponse parser as the recovered sources call it.
package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    public static Result parse(Reader reader) throws IOException {
        StringBuilder body = new StringBuilder();
        char[] buffer = new char[1024];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            body.append(buffer, 0, read);
        }
        try {
            // A response without nextRequestWaitMillis gives 0 in this stub; datatransport's
            // parser throws an IOException instead.
            return new Result(new JSONObject(body.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** The parsed response; value is the wait before the next request. */
    public static final class Result {
        public final long value;

        Result(long value) {
            this.value = value;
        }
    }
}
