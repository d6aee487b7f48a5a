package app.settings;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ThemeConfig;

import java.util.List;

public interface AppConfig {
    /**
     * Supplies currencyCode and priceDecimalPlaces used by the currency formatting.
     */
    InfoConfig getInfo();

    List<List<ModuleConfig>> getModuleRows();

    List<ModuleConfig> getModules();

    ThemeConfig getTheme();
}
