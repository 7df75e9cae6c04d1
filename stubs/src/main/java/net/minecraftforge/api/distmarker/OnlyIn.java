// Stand-in for the mod loader's side-only annotation (a marker: the stand-in strips nothing).
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
	Dist value();

	/** An interface stripped instead of the whole class. */
	Class<?> _interface() default Object.class;
}
