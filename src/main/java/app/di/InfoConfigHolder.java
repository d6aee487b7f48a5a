package app.di;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ThemeConfig;

import java.io.IOException;
import java.util.List;

import app.settings.AppConfig;
import kotlin.collections.ArraysKt;
import timber.log.Timber;

/**
 * This AppConfig is backed by an InfoConfig held in memory and reloaded from the file cache
 * whenever the field is null. Every getter goes through getInfo, so any getter can throw.
 */
public final class InfoConfigHolder implements AppConfig {
    public InfoConfig infoConfig;
    public final InfoConfigFileCache infoConfigFileCache;

    public InfoConfigHolder(InfoConfigFileCache infoConfigFileCache) {
        this.infoConfigFileCache = infoConfigFileCache;
    }

    @Override
    public ThemeConfig getTheme() {
        return getInfo().theme;
    }

    @Override
    public List<List<ModuleConfig>> getModuleRows() {
        return getInfo().homepages;
    }

    @Override
    public List<ModuleConfig> getModules() {
        return getInfo().productPage;
    }

    // Returns the config held in memory, falling back to the file cache.
    @Override
    public InfoConfig getInfo() {
        InfoConfig infoConfig = this.infoConfig;
        if (infoConfig != null) {
            return infoConfig;
        }
        Timber.i("Info config has fallen out of memory, attempting to load from cache");
        InfoConfigFileCache fileCache = this.infoConfigFileCache;
        // Checking the file list first tells a missing file apart from one that exists but reads
        // as null. Both cases end in a RuntimeException.
        String[] files = fileCache.context.fileList();
        String error;
        if (ArraysKt.contains(files, fileCache.fileName)) {
            Timber.i("Cached value detected");
            InfoConfig configuration;
            try {
                configuration = this.infoConfigFileCache.readConfig();
            } catch (IOException e) {
                // An unreadable file fails like a missing one, with a RuntimeException.
                throw new RuntimeException(e);
            }
            if (configuration != null) {
                Timber.i("Saving cached value to memory and returning it");
                // Storing the result lets later calls skip file access until the field becomes
                // null again.
                this.infoConfig = configuration;
                return configuration;
            }
            error = "Failed to load cached config";
        } else {
            error = "Config was not cached";
        }
        throw new RuntimeException(error);
    }
}
