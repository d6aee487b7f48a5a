package app.brands.model

import app.settings.AppConfig as VennConfig
import com.dorravex.model.config.CategoryMenuItem

class LetterIndexer(val vennConfig: VennConfig) {
    /**
     * Takes a CategoryMenuItem and returns the character it maps to
     * by looking up the first letter in the title
     *
     */
    fun indexLetter(item: CategoryMenuItem): Char {
        // A blank title makes first() throw. Titles starting with a digit group under '#', and any
        // other first character is uppercased.
        val char =  item.title.trim().first()
        return if(char.toString().toIntOrNull() != null) '#' else char.uppercaseChar()
    }
}
