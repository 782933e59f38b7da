// Stand-in for the vivo ad SDK, which no registry serves: just what the plug-in calls.
package com.vivo.mobilead.model;

public class VLocation {
}
