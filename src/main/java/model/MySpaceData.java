package model;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is POJO class for the MySpaceData item
 */
public class MySpaceData {
    /**
     * This is unique id for each MySpace data item
     */
    public String id;

    /**
     * This is the user's unique id
     */
    public String userId;

    /**
     * This default map is replaced by the constructor argument, null included.
     */
    public Map<String, String> data = new HashMap<>();

    public MySpaceData(String id, String userId, Map<String, String> data) {
        this.id = id;
        this.userId = userId;
        // The caller's map is kept, not copied, so later changes to it show here.
        this.data = data;
    }
}
