package fr.melteza.descoquins.presentation.main;

import fr.melteza.descoquins.injection.providers.AppPreferences;

/**
 * Despite the class name, this fills PasswordDialog and sets only its prefs.
 */
public final class MainPresenterInjector {
  public static void injectMainView(PasswordDialog instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
