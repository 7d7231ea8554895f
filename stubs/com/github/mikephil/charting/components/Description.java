// Stands in for MPAndroidChart's Description (v3.1), which no registry here serves. The stand-in
// chart draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
