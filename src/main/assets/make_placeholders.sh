#!/bin/bash
# Makes the placeholder assets the game loads (images, tile maps, font) and the res/ drawables and
# raw sounds. Needs ImageMagick, python3 and the DejaVu/Noto fonts. Run: bash make_placeholders.sh
set -e
cd "$(dirname "$0")"
F=/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf

# img W H SHAPE FILL[/TEXTCOLOUR] WORD PATH...   SHAPE: bg (opaque), rect, oval, ring; WORD - for none
img() {
	local w=$1 h=$2 s=$3 c=${4%/*} t=${4#*/} word=$5 p n q d f
	[ "$t" = "$4" ] && t=white
	shift 5
	case $s in
	bg) d=(xc:"$c") ;;
	rect) d=(xc:none -fill "$c" -draw "rectangle 2,2 $((w-3)),$((h-3))") ;;
	oval) d=(xc:none -fill "$c" -draw "ellipse $((w/2)),$((h/2)) $((w/2-1)),$((h/2-1)) 0,360") ;;
	ring) d=(xc:none -fill none -stroke "$c" -strokewidth $((w/12)) -draw "ellipse $((w/2)),$((h/2)) $((w*5/12)),$((h*5/12)) 0,360") ;;
	esac
	if [ "$word" != - ]; then
		n=${#word}; p=$((h*9/20)); q=$((w*13/10/n)); [ $q -lt $p ] && p=$q
		d+=(-stroke none -font $F -pointsize $p -fill "$t" -gravity center -annotate +0+0 "$word")
	fi
	for f; do
		mkdir -p "$(dirname "$f")"
		convert -size ${w}x$h +antialias "${d[@]}" -strip "$f"
	done
}
# btn W H WORD NORMAL ACTIVE: the two states of a control in different colours
btn() { img $1 $2 rect '#1F4FA0' "$3" "$4"; img $1 $2 rect '#FFC000/black' "$3" "$5"; }

# characters (drawn at scale 1; boss at 1.3, mother at 0.7), dying frames darker
img 64 96 rect '#FF8C00' - natra/{flyUp,flyDown,runShoot,flyUpShoot,flyDownShoot,normal}{Left,Right}.png \
	natra/{flyUpDown,inication,climb_left,climb_right}.png natra/climbUp_{1..4}.png \
	natra/{run,runFight,flyUpFight,flyDownFight}{Left,Right}_{1..3}.png
img 64 96 rect '#8B4500' - natra/dieAtSky{Left,Right}.png natra/deathBlink{Left,Right}_{1..4}.png natra/death{Left,Right}_{1..7}.png
for n in blueNinja:#1E50FF:#0A2070 redNinja:#DC1E1E:#600A0A; do
	IFS=: read d c k <<< "$n"
	img 60 90 rect "$c" - $d/body.png $d/{flyUp,flyDown,runShoot,flyUpShoot,flyDownShoot}{Left,Right}.png \
		$d/{run,runFight,flyUpFight,flyDownFight}{Left,Right}_{1..3}.png
	img 60 90 rect "$k" - $d/dieAtSky{Left,Right}.png $d/deathBlink{Left,Right}_{1..4}.png $d/death{Left,Right}_{1..6}.png
done
img 100 130 rect '#8A2BE2' - boss/bossWalk{1..9}_{left,right}.png boss/{butting,punch}{Left,Right}_{1..6}.png \
	boss/stand{Left,Right}_{1..10}.png boss/bossThunder{Left,Right}_{5..8}.png boss/bossDefense{Left,Right}.png
img 100 130 rect '#3C1064' - boss/bossPain{Left,Right}_{2..5}.png boss/bossDie{Left,Right}_{1..8}.png
img 90 140 rect '#FF69B4' - kinmono/kinmono_{1..3}.png
img 60 80 rect '#F5F5F5' - flag/body.png flag/flagFly_{1..8}.png
# dart and its trail are drawn at 0.1, bonuses at 0.3, lighting bolts at 0.5, the shield at 2
img 200 200 oval '#C0C0C0' - dart/body.png
img 300 60 rect '#FFFFA0' - dart/light.png
img 150 150 oval '#32CD32' - bonus/body.png
img 150 150 oval '#FF00FF' - bonus/incantation_{1..3}.png
img 150 150 oval '#00CED1' - bonus/multidart_{1..3}.png
img 150 150 oval '#FFD700' - bonus/shield_{1..3}.png
img 40 40 oval '#FFFFFF' - effect/body.png effect/swordCollide_{1,2}.png
img 60 60 oval '#FF4500' - effect/explode_{1,2}.png
img 60 60 ring '#87CEFA' - effect/incantation_{1..3}.png
img 1040 60 rect '#FFFF00' - effect/lighting{Left,Right}_{1..3}.png
img 60 60 oval '#FFFFE0' - effect/lightingBall_{1..3}.png
img 40 60 rect '#E0E0E0' - effect/swordFight{Left,Right}_2.png
img 30 30 oval '#FF0000' - effect/lostHealth_{1..3}.png
img 40 40 oval '#BA55D3' - effect/{punch,butting}{Left,Right}.png
img 160 200 ring '#E6E6FA' - effect/bossDefense.png

# backgrounds, screens and controls
img 854 480 bg '#87CEEB' - menu/home_bg.png
img 854 480 bg '#2F4F4F' - menu/help_bg.png
img 854 480 bg '#D2B48C' - houseState/bg_2.png
img 854 480 bg '#2E6B2E' - jungleState/bg.png
img 854 480 bg '#708090' - castlState/bg_mountain.png
img 854 480 bg '#600000' 'GAME OVER' game_over.png
img 500 120 oval '#FFFFFF' - menu/cloud_0.png
for i in 1 2 3 4 5 6; do img $((280+40*i)) 100 oval '#F0F8FF' - menu/cloud_$i.png; done
btn 160 60 LOGO menu/logo.png menu/logo_active.png
img 400 200 rect '#FF8C00' LOGO menu/logo_big.png
img 854 60 bg '#202020' - menu/typeBg.png
img 160 200 rect '#FFB6C1/black' princess menu/ninja_princess.png
for w in replay home exit resume pause; do btn 90 40 $w menu/$w.png menu/${w}_active.png; done
img 90 40 rect '#2E8B57' 'sound on' menu/sound_on.png
img 90 40 rect '#8B0000' 'sound off' menu/sound_off.png
btn 200 200 next menu/next.png menu/next_active.png
btn 200 200 prev menu/prev.png menu/prev_active.png
img 200 200 rect '#1F4FA0' home menu/home_button.png
img 140 140 ring '#A0A0A0' - keyboard/direc_circle.png
img 60 60 oval '#505050' - keyboard/direc_ball.png
img 100 100 oval '#B22222' shoot keyboard/shoot.png
img 100 100 oval '#FFC000/black' shoot keyboard/shoot_active.png
img 90 90 oval '#1F4FA0' fight keyboard/fight.png
img 90 90 oval '#FFC000/black' fight keyboard/fight_active.png
img 40 40 rect '#FF8C00' - health/natraAvatar.png
img 40 40 rect '#8A2BE2' - health/bossAvatar.png
img 180 16 rect '#32CD32' - health/natraHealthMax.png
img 180 16 rect '#DC143C' - health/bossHealthMax.png
img 180 16 rect '#404040' - health/healthMin.png
for L in menu jmenu vmenu; do
	for i in 1 2 3 4; do img 200 40 rect '#000000' "Loading$(printf %${i}s | tr ' ' .)" $L/loading_$i.png; done
	btn 180 70 start $L/start.png $L/start_active.png
	btn 180 70 help $L/help.png $L/help_active.png
	btn 180 70 option $L/option.png $L/option_active.png
	btn 110 50 back $L/back.png $L/back_active.png
	for w in easy normal hard; do btn 220 64 $w $L/$w.png $L/${w}_active.png; done
	btn 220 60 'send mail' $L/sendMail.png $L/sendMail_active.png
	btn 200 60 'next level' $L/nextLevel.png $L/nextLevel_active.png
	btn 120 50 yes $L/yes.png $L/yes_active.png
	btn 120 50 no $L/no.png $L/no_active.png
	img 400 300 rect '#DDDDDD/black' 'control help' $L/control_help.png
	img 400 300 rect '#DDDDDD/black' 'bonus help' $L/bonus_help.png
	img 400 100 rect '#228B22' 'YOU WIN' $L/you_win.png
	img 400 100 rect '#8B0000' 'GAME OVER' $L/game_over.png
	img 400 100 rect '#DAA520/black' 'MISSION COMPLETE' $L/missionComplete.png
	img 400 80 rect '#000000' 'Quit the game?' $L/text_quit.png
	img 400 40 rect '#4B0082' Faster $L/faster.png
	img 400 40 rect '#4B0082' Smarter $L/smarter.png
	img 400 40 rect '#4B0082' 'More darts' $L/moreDart.png
	img 400 40 rect '#4B0082' 'More exciting' $L/moreExcited.png
	img 400 50 rect '#006400' 'Get the full game' $L/getFull.png
done
# ten digit cells of 20x30 (TextAlast cuts width/10)
mkdir -p number
convert -size 20x30 +antialias -background '#000000' -fill white -font $F -pointsize 22 -gravity center \
	label:{0..9} +append -strip number/text.png

# tile maps 36x10 tiles of 48 px (1728x480): a ground row; house and castle get climbable
# "leftObject" rects centred on y 240 (2y+height = 480), so y reads the same from top or bottom
map() { # TMX COLOUR [x,y,w,h ...]
	local f=$1 c=$2 r o
	shift 2
	img 48 48 bg "$c" - "$(dirname "$f")/tile.png"
	{
		echo '<?xml version="1.0" encoding="UTF-8"?>'
		echo '<map version="1.0" orientation="orthogonal" width="36" height="10" tilewidth="48" tileheight="48">'
		echo ' <tileset firstgid="1" name="tile" tilewidth="48" tileheight="48">'
		echo '  <image source="tile.png" width="48" height="48"/>'
		echo ' </tileset>'
		echo ' <layer name="ground" width="36" height="10">'
		echo '  <data encoding="csv">'
		r=$(printf '0,%.0s' {1..36})
		for i in {1..9}; do echo "$r"; done
		r=$(printf '1,%.0s' {1..36}); echo "${r%,}"
		echo '  </data>'
		echo ' </layer>'
		if [ $# -gt 0 ]; then
			echo ' <objectgroup name="leftObject" width="36" height="10">'
			for o; do IFS=, read x y w h <<< "$o"; echo "  <object x=\"$x\" y=\"$y\" width=\"$w\" height=\"$h\"/>"; done
			echo ' </objectgroup>'
		fi
		echo '</map>'
	} > "$f"
}
map houseState/house.tmx '#8B4513' 720,100,80,280 1120,60,100,360 1480,200,160,80
map jungleState/jungle.tmx '#556B2F'
map castlState/calste.tmx '#696969' 640,100,80,280 1040,200,160,80 1400,60,100,360
map bossState/bossState.tmx '#3A3A3A'
map savePrincess/bossState.tmx '#3A3A3A'

# smallest TrueType font on the machine, under the name the game asks for
mkdir -p font
cp /usr/share/fonts/truetype/noto/NotoMono-Regular.ttf font/VNI-Butlong.ttf

# res/: launcher icon, the end screen's buttons, and 16 silent 0.05 s 8 kHz mono sounds
R=../res
img 48 48 rect '#FF8C00' N $R/drawable/ic_launcher.png
img 100 48 rect '#DAA520/black' rating $R/drawable/rating.png
img 100 48 rect '#1F4FA0' 'more games' $R/drawable/moregame.png
img 100 48 rect '#3B5998' facebook $R/drawable/facebook.png
img 100 48 rect '#1DA1F2' twitter $R/drawable/twitter.png
mkdir -p $R/raw
python3 - $R/raw bgmusic creaming bodyfall swordecho arrow inication punch addboss collidebonus addbonus \
	swordcollide lighting sworddartcollide bosscreaming button intro <<'EOF'
import sys, wave
for name in sys.argv[2:]:
	w = wave.open(sys.argv[1] + "/" + name + ".wav", "wb")
	w.setnchannels(1); w.setsampwidth(1); w.setframerate(8000)
	w.writeframes(b"\x80" * 400)
	w.close()
EOF
