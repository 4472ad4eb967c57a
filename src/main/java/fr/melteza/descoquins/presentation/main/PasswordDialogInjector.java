package fr.melteza.descoquins.presentation.main;

import fr.melteza.descoquins.injection.providers.AppPreferences;

/**
 * Fills PasswordDialog, which takes only its prefs.
 */
public final class PasswordDialogInjector {
  public static void injectPrefs(PasswordDialog instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
