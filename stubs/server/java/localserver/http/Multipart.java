package localserver.http;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import localserver.net.Request;

/** The parts of a multipart/form-data body: fields into the form, files into the uploads. */
final class Multipart {

    private Multipart() {
    }

    static void parse(byte[] body, String boundary, Map<String, String> params, Map<String, Request.Upload> files)
            throws UnsupportedEncodingException {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) {
                return;
            }
            byte[] part = Arrays.copyOfRange(body, partStart, next - 2);
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headerEnd > 0) {
                String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, headerEnd + 4, part.length);
                String name = attribute(headers, "name");
                String filename = attribute(headers, "filename");
                if (filename != null) {
                    String type = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            type = line.substring(13).trim();
                        }
                    }
                    files.put(name, new Request.Upload(filename, type, content));
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
