// Part of the backend stand-in (stubs/backend): operator content (categories, banners, system and FAQ articles,
// recharge prices, the current app version) read from stubs/backend/seed.json.
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Seed {
    public final Map<String, Object> data;

    private Seed(Map<String, Object> data) {
        this.data = data;
    }

    /** Reads the file that the system property backend.seed names, else stubs/backend/seed.json. */
    static Seed load() {
        String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
        try {
            String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            Map<String, Object> data = StandInServer.GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
            return new Seed(data);
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + path, e);
        }
    }

    /** The seed's list under a name (each item a JSON object), empty when absent. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        Object v = data.get(name);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<Map<String, Object>>();
    }
}
