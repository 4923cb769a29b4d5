/*
 * Loads the game catalogue once from the bundled game_list.json asset with Gson and keeps it in
 * memory for the life of the process. It then serves either the whole list or a random sample
 * drawn from it.
 */
package com.a3733.gamebox.manager

import android.content.Context
import android.util.Log
import com.a3733.gamebox.bean.HysBeanGame
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import kotlin.random.Random

object HysGameDataManager {
    
    // Filled by the first successful load from assets
    private var cachedGames: List<HysBeanGame>? = null
    
    fun getGames(context: Context): List<HysBeanGame> {
        if (cachedGames != null) {
            return cachedGames!!
        }
        
        try {
            val inputStream = context.assets.open("game_list.json")
            val reader = InputStreamReader(inputStream)
            val gson = Gson()
            val listType = object : TypeToken<List<HysBeanGame>>() {}.type
            cachedGames = gson.fromJson(reader, listType)
            reader.close()
            inputStream.close()
            
            Log.d("QksyGameDataManager", "Loaded ${cachedGames!!.size} games from JSON")
            return cachedGames!!
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("QksyGameDataManager", "Failed to load games from JSON: ${e.message}", e)
            return emptyList()
        }
    }
    
    fun getRandomGames(context: Context, count: Int = 20): List<HysBeanGame> {
        val allGames = getGames(context)
        if (allGames.isEmpty()) return emptyList()
        
        // shuffled returns a new list, so the cached list keeps its order.
        val shuffled = allGames.shuffled(Random)
        // The size is capped at the list size: 50 games and a count of 20 give 20 distinct games,
        // and 5 games give all 5.
        return shuffled.take(count.coerceAtMost(allGames.size))
    }
}
