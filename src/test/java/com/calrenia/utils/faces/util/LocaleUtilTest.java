/*
 * Checks that LocaleUtil gives English when no FacesContext is current and the view root's locale
 * when one is.
 */
package com.calrenia.utils.faces.util;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Method;
import java.util.Locale;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import org.junit.Test;

public class LocaleUtilTest {

    @Test
    public void localeOfViewOrEnglish() throws Exception {
        assertEquals(Locale.ENGLISH, LocaleUtil.getLocale());

        UIViewRoot viewRoot = new UIViewRoot();
        viewRoot.setLocale(Locale.JAPANESE);
        FacesContext context = mock(FacesContext.class);
        when(context.getViewRoot()).thenReturn(viewRoot);
        // setCurrentInstance is protected on FacesContext, so reflection installs the mock as this
        // thread's current instance.
        Method setCurrentInstance = FacesContext.class.getDeclaredMethod("setCurrentInstance",
                FacesContext.class);
        setCurrentInstance.setAccessible(true);
        setCurrentInstance.invoke(null, context);
        try {
            assertEquals(Locale.JAPANESE, LocaleUtil.getLocale());
        } finally {
            // Resetting to null in finally keeps the mock from leaking into later tests on the
            // same thread.
            setCurrentInstance.invoke(null, (Object) null);
        }
    }
}
