// Stand-in for Fabric, which no registry serves here: the base type of what Fabric.with accepts.
package io.fabric.sdk.android

abstract class Kit
