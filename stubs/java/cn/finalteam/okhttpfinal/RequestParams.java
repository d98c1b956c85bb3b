/*
 * Stand-in for OkHttpFinal's RequestParams (cn.finalteam:okhttpfinal, which no registry serves):
 * it only holds the form parts that HttpRequestUtil.requestFileData sends as a multipart request.
 */
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> texts = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public void addFormDataPart(String key, String value) {
        texts.put(key, value);
    }

    public void addFormDataPart(String key, File file) {
        files.put(key, file);
    }

    public Map<String, String> getTexts() {
        return texts;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
