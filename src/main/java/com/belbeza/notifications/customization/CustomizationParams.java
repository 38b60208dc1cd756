package com.belbeza.notifications.customization;

/**
 * How a shown notification looks: the drawable named as its small icon and its accent colour
 * (0 for none).
 */
public class CustomizationParams
{
    public String smallIcon;
    public int color;
}
