// Stand-in for datatransport's CctTransportBackend: its request settings and the request/response of one upload.
package com.google.android.datatransport.cct;

import java.net.URL;

public class CctTransportBackend {
    public final Object dataEncoder;
    public final int readTimeout;

    /**
     * Takes the encoder and read timeout as arguments; the real class builds them itself from a
     * Context and two clocks.
     */
    public CctTransportBackend(Object dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestWaitMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
