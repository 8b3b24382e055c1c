package com.dorrinex.prison;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Запуск игры на компьютере: окно 854x480, как вьюпорты всех экранов.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Prison");
		// Same 854x480 size as every screen's StretchViewport world, so the first window shows the
		// game unstretched.
		config.setWindowedMode(854, 480);
		new Lwjgl3Application(new EscapeFromPrison(new ActionResolverDesktop()), config);
	}
}
