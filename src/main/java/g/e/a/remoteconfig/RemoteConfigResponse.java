/*
 * Plain holder for one HTTP response, filled by the request or rebuilt from a cache file.
 */
package g.e.a.remoteconfig;

import java.util.List;
import java.util.Map;

public class RemoteConfigResponse {
    public String url;
    public String body;
    public int statusCode;
    public String statusMessage;
    public Map<String, List<String>> headers;
}
