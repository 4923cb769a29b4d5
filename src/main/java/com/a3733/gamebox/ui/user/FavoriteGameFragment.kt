/*
 * Uses GameListFragment unchanged and adds no behaviour of its own.
 */
package com.a3733.gamebox.ui.user

import com.a3733.cwbgamebox.ui.play.GameListFragment

class FavoriteGameFragment : GameListFragment()
