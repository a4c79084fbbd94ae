// Stand-in for TakePhoto 4.x permission.InvokeListener (ProGuard name a); the plain picker asks no permission through it.
package org.devio.takephoto.c;

public interface a {
}
