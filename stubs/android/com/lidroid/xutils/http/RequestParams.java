// Stand-in for xUtils' RequestParams (com.lidroid.xutils.http, not served by any registry): the form
// fields and file parts of a request; HttpUtils sends them url-encoded, or as multipart/form-data when
// a file is added.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<String[]> fields = new ArrayList<String[]>();
    private final List<Object[]> files = new ArrayList<Object[]>();

    public void addBodyParameter(String name, String value) {
        fields.add(new String[] {name, value});
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        files.add(new Object[] {name, file, mimeType});
    }

    /** Whether the request must go as multipart/form-data. */
    public boolean hasFiles() {
        return !files.isEmpty();
    }

    /** The fields as application/x-www-form-urlencoded text. */
    public String encoded() throws IOException {
        StringBuilder text = new StringBuilder();
        for (String[] field : fields) {
            text.append(text.length() > 0 ? "&" : "").append(URLEncoder.encode(field[0], "UTF-8"))
                    .append('=').append(URLEncoder.encode(field[1] == null ? "" : field[1], "UTF-8"));
        }
        return text.toString();
    }

    /** Writes the fields and files as a multipart/form-data body. */
    public void writeMultipart(OutputStream out, String boundary) throws IOException {
        for (String[] field : fields) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0]
                    + "\"\r\n\r\n" + (field[1] == null ? "" : field[1]) + "\r\n").getBytes("UTF-8"));
        }
        byte[] chunk = new byte[8192];
        for (Object[] part : files) {
            File file = (File) part[1];
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part[0]
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: " + part[2]
                    + "\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            for (int n; (n = in.read(chunk)) > 0; ) {
                out.write(chunk, 0, n);
            }
            in.close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }
}
