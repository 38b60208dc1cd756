// Stand-in for the Vungle SDK's WebAdPresenter: referenced as a type only.
package com.vungle.warren.presenter;

public class WebAdPresenter {}
