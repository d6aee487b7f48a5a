/*
 * Reads the info config back from a JSON file in the app's private storage. readConfig opens the
 * file, reads all of it as UTF-8 text, closes the reader and parses the text with the Moshi
 * adapter built in the constructor. InfoConfigRepository writes the same file through this
 * object's context, file name and adapter, and StoreLocaleManager deletes it, so all three rely on
 * these fields.
 */
package app.di;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.dorravex.model.config.InfoConfig;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class InfoConfigFileCache {
    public final Context context;
    public final String fileName;
    public final JsonAdapter<InfoConfig> adapter;

    public InfoConfigFileCache(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        
        this.context = context;
        fileName = "infoConfig.json";
        adapter = moshi.adapter(InfoConfig.class);
    }

    public final InfoConfig readConfig() throws IOException {
        // openFileInput throws FileNotFoundException when the file is absent; loadConfig checks
        // fileList before calling and catches anything thrown here.
        FileInputStream stream = context.openFileInput(fileName);
        Intrinsics.checkNotNullExpressionValue(stream, "context.openFileInput(filename)");

        Charset charset = Charsets.UTF_8;

        InputStreamReader reader = new InputStreamReader(stream, charset);

        String text;
        // The check is never true, because an InputStreamReader is not a BufferedReader, so the
        // stream is always wrapped; 8192 is the buffer size in chars.
        BufferedReader bufferedReader = ((Object) reader instanceof BufferedReader ? (BufferedReader) (Object) reader : new BufferedReader(reader, 8192));
        try {
            Intrinsics.checkNotNullParameter(bufferedReader, "$this$readText");
            StringWriter buffer = new StringWriter();
            Intrinsics.checkNotNullParameter(bufferedReader, "$this$copyTo");
            Intrinsics.checkNotNullParameter(buffer, "out");

            char[] chars = new char[8192];
            while (true) {
                int n = bufferedReader.read(chars);
                if (n < 0) break;
                buffer.write(chars, 0, n);
            }
            text = buffer.toString();
            Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } catch (Throwable throwable2) {
                CloseableKt.closeFinally(bufferedReader, throwable);
                throw throwable2;
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        // Yields null when the file holds the JSON literal null, and throws on malformed JSON;
        // loadConfig falls back to the server in both cases.
        return adapter.fromJson(text);
    }
}
