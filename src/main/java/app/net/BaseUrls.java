/*
 * Maps a host type and the configured environment to a base URL, and a system property can
 * override every result.
 */
package app.net;

import com.talrevo.base.data.YConfig;

public class BaseUrls {
    public static final String baseUrl(int classify) {
        // A server named by the "app.server.url" system property (e.g. http://127.0.0.1:18080/)
        // takes the place of every host below.
        String server = System.getProperty("app.server.url");
        // An empty property is ignored, just as an unset one is.
        if (server != null && !server.isEmpty()) {
            return server;
        }
        // Host types other than 2 and 7 fall through and get this empty string.
        String url = "";
        if (classify == 2) {
            // For host type 2, environments 1 and 4 share one host, and any environment outside 1
            // to 4 yields an empty string.
            switch (YConfig.Companion.getInstance().getEnv()) {
                case 2 :
                    url = "https://game-dev.alpha.example:8443";
                    break;
                case 3 :
                    url = "https://baidu.beta.example";
                    break;
                case 1 :
                case 4 :
                    url = "https://app.beta.example";
                    break;
                default :
                    url = "";
                    break;
            }
        } else if (classify == 7) {
            // Host type 7 gives each of environments 1 to 4 its own host, each ending in a slash.
            switch (YConfig.Companion.getInstance().getEnv()) {
                case 2 :
                    url = "https://t-app-log.alpha.example/";
                    break;
                case 3 :
                    url = "https://applog.baidu/";
                    break;
                case 1 :
                    url = "https://applog.beta.example/";
                    break;
                case 4 :
                    url = "https://adlog-dev.alpha.example:8443/";
                    break;
                default :
                    url = "";
                    break;
            }
        }
        return url;
    }
}
