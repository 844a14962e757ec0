/* Stand-in for Baidu's search suggestions (https://sp0.baidu.com/5a1Fazu8AA54nxGko9WTAnF6hhy/su?wd=&cb=):
 * the words of stubs/server/data/suggest-words.txt that start with wd, in Baidu's JSONP form
 * cb({q:"wd",p:false,s:["word",...]}); */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers with at most ten words from a fixed local list that start with wd, ignoring case, unlike
 * Baidu, whose suggestions come from its own search data.
 */
final class Suggest {
    static final String PATH = "/5a1Fazu8AA54nxGko9WTAnF6hhy/su";

    static void handle(HttpExchange ex) throws IOException {
        if (!PATH.equals(ex.getRequestURI().getRawPath())) {
            LocalServer.sendText(ex, 404, "not found");
            return;
        }
        String query = ex.getRequestURI().getRawQuery();
        String rawWd = LocalServer.param(query, "wd");
        String wd = rawWd == null ? "" : LocalServer.decode(rawWd);
        String cb = LocalServer.param(query, "cb");
        String key = wd.trim().toLowerCase(Locale.ROOT);
        List<String> words = new ArrayList<>();
        if (!key.isEmpty()) {
            File list = new File(LocalServer.DATA, "suggest-words.txt");
            for (String line : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
                String word = line.trim();
                if (!word.isEmpty() && word.toLowerCase(Locale.ROOT).startsWith(key) && words.size() < 10) {
                    words.add(word);
                }
            }
        }
        String json = "{q:" + LocalServer.quote(wd) + ",p:false,s:" + LocalServer.quoteAll(words) + "}";
        String callback = cb == null || cb.isEmpty() ? "window.baidu.sug" : LocalServer.decode(cb);
        LocalServer.send(ex, 200, "text/javascript; charset=utf-8", callback + "(" + json + ");");
    }
}
