/*
 * Builder.build returns a new NativeTemplateStyle each call; the class holds no fields, so every
 * built style is alike.
 */
package com.talvirix.djremix_kejujogetviral;

/**
 * The look of a TemplateView. No option is set anywhere, so it only stands for the default look.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
