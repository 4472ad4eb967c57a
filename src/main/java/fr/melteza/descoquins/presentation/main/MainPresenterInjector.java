package fr.melteza.descoquins.presentation.main;

import d.b_2;
import fr.melteza.descoquins.injection.providers.AppPreferences;

/**
 * Despite the class name, this fills PasswordDialog and sets only its prefs.
 */
public final class MainPresenterInjector implements b_2<PasswordDialog> {
  public static void injectMainView(PasswordDialog instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
