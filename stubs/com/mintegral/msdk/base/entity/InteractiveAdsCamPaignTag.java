// Stand-in for the Mintegral SDK's InteractiveAdsCamPaignTag: referenced as a type only.
package com.mintegral.msdk.base.entity;

public class InteractiveAdsCamPaignTag {}
