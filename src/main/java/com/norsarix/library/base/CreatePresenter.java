package com.norsarix.library.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenter a screen creates: MBaseActivity and MBaseFragment make one instance of the
 * first class given, attach the screen to it and return it from getPresenter().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {

    Class<? extends BasePresenter>[] presenter();
}
