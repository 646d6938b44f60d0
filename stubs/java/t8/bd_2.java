// Stand-in for the Mobile Ads request parcel maker: a.a(context, request) gives the request to send.
package t8;

import android.content.Context;

public class bd_2 {
    public static final bd_2 a = new bd_2();

    public od_2 a(Context context, od_2 request) {
        return request;
    }
}
