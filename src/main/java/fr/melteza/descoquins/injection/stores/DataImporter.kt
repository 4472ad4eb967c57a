/*
 * Seeds the item table from a JSON asset bundled with the app. importAsync moves the work off the
 * calling thread. The asset is then read as text, parsed into Item objects, and handed to
 * GameRepository.insertItems as one batch.
 */
package fr.melteza.descoquins.injection.stores

import android.content.Context
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.providers.GameRepository
import fr.melteza.descoquins.model.Item
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import logging.core.Logger
import java.io.IOException

class DataImporter(private val context: Context, private val gameRepository: GameRepository) {

    fun importAsync() {
        // The import runs on a background thread, so the caller returns before the items are
        // stored.
        doAsync { importItems() }
    }

    // Loads the items bundled for the current language into the database
    private fun importItems() {
        // The asset name depends on the lang string resource; for example, a value of en gives
        // db-en.json.
        val file = "db-${context.getString(R.string.lang)}.json"
        try {
            // Nothing is inserted unless both reading and parsing finish first.
            val items = parseItems(readAsset(file))
            gameRepository.insertItems(items)
            Logger.debug("${items.size} items imported")
        } catch (e: IOException) {
            Logger.error(e)
        }
    }

    /**
     * Expects a top-level data array whose objects each hold text, dice, male and female. A
     * missing key or wrong type stops the whole parse.
     */
    private fun parseItems(itemsJson: String): List<Item> {
        val items = mutableListOf<Item>()
        val data = JSONObject(itemsJson).getJSONArray("data")
        (0 until data.length()).forEach {
            val item = data.getJSONObject(it)
            val text = item.getString("text")
            val dice = item.getInt("dice")
            val male = item.getBoolean("male")
            val female = item.getBoolean("female")

            items.add(Item(text, dice, male, female))

        }
        return items
    }

    private fun readAsset(file: String): String {
        val inputStream = context.assets.open(file)

        // The buffer is sized from available() and filled with a single read call.
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()

        // The bytes are decoded with the platform default charset.
        return String(buffer)
    }
}
