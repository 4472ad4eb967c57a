/*
 * Holds the fragment given to the settings component; exposes nothing itself.
 */
package fr.melteza.descoquins.di

import androidx.fragment.app.Fragment

class FragmentModule(private val fragment: Fragment)
