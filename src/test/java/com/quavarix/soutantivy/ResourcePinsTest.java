/*
 * Checks by reflection that each int constant in AppResources' nested classes equals the field of
 * the same name in the matching generated R class. Classes that R lacks and fields that R lacks
 * are skipped.
 */
package com.quavarix.soutantivy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** R, made by aapt from res/, gives each resource the id that AppResources names. */
public class ResourcePinsTest {
	@Test
	public void rMatchesAppResources() throws Exception {
		int compared = 0;
		for (Class<?> pinned : AppResources.class.getDeclaredClasses()) {
			// A nested class maps to R's inner class by dropping every "2" and lowercasing its
			// name, so Drawable2 becomes drawable. bool is the one exception and is looked up in
			// R$raw.
			String type = pinned.getSimpleName().replace("2", "").toLowerCase();
			if (type.equals("bool")) {
				type = "raw";
			}
			Class<?> generated;
			try {
				generated = Class.forName("com.quavarix.soutantivy.R$" + type);
			} catch (ClassNotFoundException absent) {
				continue;
			}
			for (Field f : pinned.getFields()) {
				if (f.getType() != int.class) {
					continue;
				}
				try {
					assertEquals(pinned.getSimpleName() + "." + f.getName(), f.getInt(null),
							generated.getField(f.getName()).getInt(null));
					compared++;
				} catch (NoSuchFieldException notInRes) {
					// res/ does not define it
				}
			}
		}
		// Fails when nothing was compared, so a mapping that finds no R class or no shared field
		// cannot pass with zero checks.
		assertTrue(compared > 0);
	}
}
