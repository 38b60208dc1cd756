// Stand-in for the MobFox SDK's MobFoxReport: referenced as a type only.
package com.mobfox.sdk.logging;

public class MobFoxReport {}
