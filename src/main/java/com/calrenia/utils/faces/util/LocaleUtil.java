package com.calrenia.utils.faces.util;

import java.util.Locale;

import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LocaleUtil {

    /**
     * Log instance
     */
    private static final Log log = LogFactory.getLog(LocaleUtil.class);

    /**
     * Returns the locale of the current view, or English if it cannot be
     * determined.
     * 
     * @return locale
     */
    public static Locale getLocale() {
        try {
            // Outside a JSF request, getCurrentInstance() returns null, and the view root may also
            // be null. The resulting NullPointerException is caught below, and English is returned
            // instead.
            return FacesContext.getCurrentInstance().getViewRoot().getLocale();
        } catch (RuntimeException e) {
            log.error("FacesContext.getCurrentInstance().getViewRoot().getLocale() is invalid state.");
            return Locale.ENGLISH;
        }
    }
}
