package localserver.data;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plain data files of stubs/server/data: NAME.tsv holds one fact a line, tab-separated, under a header line of
 * column names; lines starting with # are comments. Rows are read once and handed out as copies, so a part that
 * changes them keeps its changes in its own state.
 */
public class Tables {

    private final File dir;
    private final Map<String, List<Map<String, String>>> cache = new ConcurrentHashMap<>();

    public Tables(File dir) {
        this.dir = dir;
    }

    /** the folder of the data files (and of files that replies point to, under files/) */
    public File dir() {
        return dir;
    }

    /** every row of NAME.tsv, as column name to value; a missing file has no rows */
    public List<Map<String, String>> rows(String name) {
        List<Map<String, String>> rows = cache.computeIfAbsent(name, this::load);
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> row : rows) {
            copy.add(new LinkedHashMap<>(row));
        }
        return copy;
    }

    /** the rows whose column has the value */
    public List<Map<String, String>> where(String name, String column, String value) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : rows(name)) {
            if (value != null && value.equals(row.get(column))) {
                found.add(row);
            }
        }
        return found;
    }

    private List<Map<String, String>> load(String name) {
        File file = new File(dir, name + ".tsv");
        List<Map<String, String>> rows = new ArrayList<>();
        if (!file.isFile()) {
            return rows;
        }
        try {
            String[] header = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] cells = line.split("\t", -1);
                if (header == null) {
                    header = cells;
                    continue;
                }
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i], i < cells.length ? cells[i] : "");
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
        return rows;
    }
}
