// Stand-in for TakePhoto 4.x permission.InvokeListener; the plain picker asks no permission through it.
package org.devio.takephoto.permission;

public interface InvokeListener {
}
