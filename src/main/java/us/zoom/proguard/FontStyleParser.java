package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a push's font style ("rt"): a JSON array of items {"type": flags, "startpos": n, "endpos": n}.
 * Returns null when the text is not such an array.
 */
public final class FontStyleParser {
    private FontStyleParser() {
    }

    public static ZMsgProtos.FontStyle parse(String fontStyle) {
        try {
            JSONArray array = new JSONArray(fontStyle);
            List<ZMsgProtos.FontStyleItem> items = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                items.add(new ZMsgProtos.FontStyleItem(item.getLong("type"), item.getInt("startpos"), item.getInt("endpos")));
            }
            return new ZMsgProtos.FontStyle(items);
        } catch (JSONException e) {
            return null;
        }
    }
}
