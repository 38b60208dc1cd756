// Stand-in for the Yandex AppMetrica SDK's YandexMetrica: referenced as a type only.
package com.yandex.metrica;

public class YandexMetrica {}
