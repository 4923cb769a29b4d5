/*
 * Each variant implements this to pick its screens. LauncherActivity reads the two activity
 * classes to decide where the program starts.
 */
package com.a3733.gamebox.vest;

/**
 * Chooses the screens and pages of one variant of the program.
 */
public interface IVestController {

    /** May be null: the program then starts at its main activity. */
    Class<?> getWelcomeActivity();

    Class<?> getMainActivity();

    /** Path of the privacy page below the API host. */
    String getPrivacyUrl();
}
