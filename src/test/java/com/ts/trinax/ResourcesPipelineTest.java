/*
 * Checks that layout and string resources work under Robolectric: the login binding inflates, its
 * login view carries the id R.id.tvLogin, and R.string.base_login resolves to "Log in".
 */
package com.ts.trinax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import app.ui.binding.ActLoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aapt-built resources reach Robolectric under the ids the handwritten R gives. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesPipelineTest {
  @Test
  public void loginLayoutInflatesAndGivenStringIdResolves() {
    Application app = RuntimeEnvironment.getApplication();
    ActLoginBinding binding = ActLoginBinding.inflate(LayoutInflater.from(app));
    assertNotNull(binding.tvLogin);
    assertEquals(R.id.tvLogin, binding.tvLogin.getId());
    assertEquals("Log in", app.getString(R.string.base_login));
  }
}
