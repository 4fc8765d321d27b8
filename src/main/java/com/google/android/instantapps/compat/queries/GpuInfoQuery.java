/*
 * Initializes the default EGL display and reads its strings. It then tries to build an OpenGL ES 2
 * context on a 1x1 pbuffer, because glGetString needs a current context. If any step of the
 * context setup fails, only the EGL part is returned and the GL fields are null. If the display
 * cannot be initialized at all, GpuInfo.NULL_INFO is returned. The finally block always unbinds,
 * destroys whatever was created and terminates the display, so the calling thread is left with no
 * current context.
 */
package com.google.android.instantapps.compat.queries;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.properties.GpuInfo;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Query for the GPU: EGL version, vendor and extensions from the default display, and GL vendor,
 * version, renderer and extensions from a 1x1 pbuffer made current on this thread.
 */
public class GpuInfoQuery implements DevicePropertyQuery<GpuInfo> {

  private static final Logger logger = new Logger("GpuInfoQuery");

  @Inject
  public GpuInfoQuery() {}

  @Override
  public GpuInfo execute() {
    EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    // eglInitialize writes the major EGL version into slot 0 and the minor version into slot 1.
    int[] version = new int[2];
    if (display == null || display.equals(EGL14.EGL_NO_DISPLAY)
        || !EGL14.eglInitialize(display, version, 0, version, 1)) {
      logger.w("Unable to initialize EGL display");
      return GpuInfo.NULL_INFO;
    }
    EGLContext context = null;
    EGLSurface surface = null;
    try {
      String eglVersion = EGL14.eglQueryString(display, EGL14.EGL_VERSION);
      String eglVendor = EGL14.eglQueryString(display, EGL14.EGL_VENDOR);
      ImmutableSet<String> eglExtensions =
          split(EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS));
      EGLConfig[] configs = new EGLConfig[1];
      int[] numConfigs = new int[1];
      // Asks for a config that can render ES 2 to a pbuffer surface. EGL_NONE ends the attribute
      // list.
      int[] configAttributes = {
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
        EGL14.EGL_NONE
      };
      // At most one config is requested. The call can succeed with numConfigs[0] equal to 0 when
      // nothing matches, so both are checked.
      if (EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, numConfigs, 0)
          && numConfigs[0] > 0) {
        // EGL_CONTEXT_CLIENT_VERSION 2 makes this an ES 2 context, matching the renderable type in
        // the config.
        context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
            new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        surface = EGL14.eglCreatePbufferSurface(display, configs[0],
            new int[] {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        // glGetString reads from the context that is current on this thread, so the strings can
        // only be read after eglMakeCurrent succeeds.
        if (context != null && surface != null
            && EGL14.eglMakeCurrent(display, surface, surface, context)) {
          return new GpuInfo(eglVersion, eglVendor, eglExtensions,
              GLES20.glGetString(GLES20.GL_VENDOR),
              GLES20.glGetString(GLES20.GL_VERSION),
              GLES20.glGetString(GLES20.GL_RENDERER),
              split(GLES20.glGetString(GLES20.GL_EXTENSIONS)));
        }
      }
      logger.w("Unable to make a GL context current; only EGL details are reported");
      return new GpuInfo(eglVersion, eglVendor, eglExtensions, null, null, null, null);
    } finally {
      // Runs on both returns above. It releases the context from this thread before the context is
      // destroyed.
      EGL14.eglMakeCurrent(
          display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
      if (surface != null) {
        EGL14.eglDestroySurface(display, surface);
      }
      if (context != null) {
        EGL14.eglDestroyContext(display, context);
      }
      // Terminates the display that was initialized at the top. The early return before the try
      // never reaches this, because that display was not initialized.
      EGL14.eglTerminate(display);
    }
  }

  /** Splits a space-separated extension string; null stays null (not gathered). */
  private static ImmutableSet<String> split(String extensions) {
    if (extensions == null) {
      return null;
    }
    // ImmutableSet drops duplicate extensions and keeps them in first-seen order.
    ImmutableSet.Builder<String> builder = ImmutableSet.builder();
    // Trimming first stops a leading space from producing an empty first token. For example, " a
    // b " gives {a, b}.
    for (String extension : extensions.trim().split("\\s+")) {
      // An empty or all-space string splits into a single empty token, which is dropped here,
      // giving an empty set.
      if (!extension.isEmpty()) {
        builder.add(extension);
      }
    }
    return builder.build();
  }
}
