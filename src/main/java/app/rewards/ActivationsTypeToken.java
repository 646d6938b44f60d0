/*
 * Gson type token that captures Map<String, Date>; the manager argument is not stored.
 */
package app.rewards;

import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.Map;

public class ActivationsTypeToken extends TypeToken<Map<String, Date>>
{
    public ActivationsTypeToken(RewardedVideoManager rewardedVideoManager)
    {
    }
}
