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

    /**
     * The module rows, under the name the account menu's view model reads them by.
     */
    default List<List<ModuleConfig>> getModule() {
        return getModuleRows();
    }

    /**
     * The info config, under the name the approval guard and the account menu's handlers read it
     * by.
     */
    default InfoConfig config() {
        return getInfo();
    }
}
